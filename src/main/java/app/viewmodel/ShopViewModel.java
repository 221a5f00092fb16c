package app.viewmodel;

import b.o.x;

/**
 * Declares no fields or methods of its own; everything comes from the superclass.
 */
public class ShopViewModel extends x
{

}
