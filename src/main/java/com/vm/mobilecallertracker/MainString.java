/*
 * Holds one static, mutable string that the whole app process shares.
 */
package com.vm.mobilecallertracker;

public class MainString{

	public static String checking;

	public MainString() {
	}
}
