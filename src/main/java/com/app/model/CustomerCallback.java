/*
 * A single-method interface taking one int, so a lambda can implement it.
 */
package com.app.model;

public interface CustomerCallback {
    void customerCallback(int param);
}
