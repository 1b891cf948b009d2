package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.VaultedCard;

import java.util.List;

/** The signed-in user's saved cards. */
public class VaultedCardsResponse {
    public List<VaultedCard> cards;
}
