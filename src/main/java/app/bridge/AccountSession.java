/*
 * Declares a class with no fields or methods; instances hold no state.
 */
package app.bridge;

public class AccountSession {
}
