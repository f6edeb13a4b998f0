/*
 * An empty class outside BaseProtocol, so it carries no error or error_reason.
 */
package com.app.model.protocol;

public class UserOptionP {
}
