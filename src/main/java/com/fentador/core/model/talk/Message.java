package com.fentador.core.model.talk;

/** A plain message. */
public class Message extends Notice {
}
