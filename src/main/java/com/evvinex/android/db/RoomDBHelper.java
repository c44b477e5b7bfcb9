/*
 * Declares the public class RoomDBHelper, which has no fields, constructors or methods of its own.
 */
package com.evvinex.android.db;

public class RoomDBHelper {
}
