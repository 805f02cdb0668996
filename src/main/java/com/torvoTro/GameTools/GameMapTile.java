/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.torvoTro.GameTools;

public class GameMapTile {
}
