package app.viewmodel;

import b.o.x;

/**
 * Declares no members; everything comes from x.
 */
public class EmptyViewModelB extends x {
}
