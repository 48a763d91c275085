/*
 * Keeps the current user's name as one process-wide static field.
 */
package com.JW99593311.JWQJGamePlaza03.comm;

public class DWUserObj {
    public static String s_curUserName = "";
}
