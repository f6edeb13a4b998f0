/*
 * Declares a class with no fields or methods; instances hold no state.
 */
package com.app.model.dao.bean;

public class ChatMsgDM {
}
