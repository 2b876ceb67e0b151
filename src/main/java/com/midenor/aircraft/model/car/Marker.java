/*
 * Empty Serializable marker type that Racer and Token implement.
 */
package com.midenor.aircraft.model.car;

import java.io.Serializable;

public abstract interface Marker
  extends Serializable
{}
