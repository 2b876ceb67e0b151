/*
 * Package-private empty class with no fields or methods.
 */
package com.game.app.ui.overlays;

class Marker {
}
