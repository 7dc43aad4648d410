package com.fentador.core.model.event;

import com.fentador.core.model.World;
import com.fentador.core.model.action.InquiryAction;
import com.fentador.core.model.talk.Inquiry;
import com.fentador.core.model.talk.Message;

/**
 * Answers the inquiry at index inquiry in the entity's notice list: the reply goes back to the
 * inquiry's sender, and a confirmed inquiry is executed.
 */
public class InquiryEvent extends EntityEvent
{
	private int inquiry;
	private boolean confirm;
	
	public int getInquiry()
	{
		return inquiry;
	}
	
	public void setInquiry(int inquiry)
	{
		this.inquiry = inquiry;
	}
	
	public boolean isConfirm()
	{
		return confirm;
	}
	
	public void setConfirm(boolean confirm)
	{
		this.confirm = confirm;
	}
	
	@Override
	protected int getMoves()
	{
		return InquiryAction.MOVES;
	}

	@Override
	protected void executeEvent(World world)
	{
		Inquiry inquiry = (Inquiry)getEntity(world).getNoticeList().get(this.inquiry);
		
		// reply to the sender
		Message confirmation = new Message();
		confirmation.setRecipient(inquiry.getSender());
		confirmation.setSender(inquiry.getRecipient());
		confirmation.setText(inquiry.getText(confirm));
		confirmation.setTurn(world.getTurn()-1);
		confirmation.getSender().getNoticeList().addOutgoing(confirmation);
		confirmation.getRecipient().getNoticeList().addIncoming(confirmation);
		
		// execute a positive inquiry
		if (confirm)
		{
			inquiry.execute(world);
		}
	}
}
