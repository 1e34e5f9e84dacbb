/*
 * Stand-in for the licensing library's Base64DecoderException (the library is not served): the
 * error a Base64 decode of bad input reports. LicenseManager catches it around its service bind.
 */
package com.google.android.vending.licensing.util;

public class Base64DecoderException extends Exception {
    public Base64DecoderException(String message) {
        super(message);
    }
}
