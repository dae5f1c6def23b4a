/*
 * Stand-in for the ConvenientBanner library's item click listener (not served by the registries
 * here).
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
