package com.ixmemex.domain.model;

/**
 * A transport operator the user can buy a ticket from (a bus line, a jeepney cooperative); its
 * values are in {@link $$AutoValue_Operator}.
 */
public abstract class Operator {
}
