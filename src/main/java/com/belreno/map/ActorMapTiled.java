package com.belreno.map;

/** Element type of GameMapTile.mapTiled, which is never filled. */
public class ActorMapTiled {
}
