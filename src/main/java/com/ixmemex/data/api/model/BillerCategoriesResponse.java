/*
 * Carries the list of biller categories that a response returns.
 */
package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.BillerCategory;

import java.util.List;

/** The biller categories. */
public class BillerCategoriesResponse {

    public List<BillerCategory> categories;
}
