/*
 * Declares a class with no state, holding only a public no-argument constructor.
 */
package com.velvilio.emulkeyboard;

public class PointerPosition {

    public PointerPosition(){
    }
}
