/*
 * Has no declared members, so only Object's methods are available.
 */
package com.app.model.form;

public class UserForm {
}
