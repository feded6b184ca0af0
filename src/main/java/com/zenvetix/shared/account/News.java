/*
 * Declares a type with no fields and only an empty no-argument constructor.
 */
package com.zenvetix.shared.account;

public class News {

	public News() {


	}
}
