package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.Favorite;

import java.util.List;

/** The account's favorites, with how many it saved and may save. */
public class FavoritesResponse {

    public List<Favorite> favorites;
    public int count;
    public int max;
}
