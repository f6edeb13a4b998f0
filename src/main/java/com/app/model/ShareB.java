/*
 * Has no declared members, so only Object's methods are available.
 */
package com.app.model;

public class ShareB {
}
