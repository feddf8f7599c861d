/*
 * Marker interface with no methods; it only adds a type to the views that implement it.
 */
package com.polestar.core.adcore.ad.view;

public interface AdStyleView {
}
