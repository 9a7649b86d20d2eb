package com.belreno.GameShot;

/**
 * Shot constants shared through GameConstant; none are used yet.
 */
public interface ShotType {
}
