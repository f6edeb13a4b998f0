/*
 * Holds one public int field, type, which starts at zero.
 */
package com.app.model.protocol.form;

public class AuthInfoForm {
    public int type;
}
