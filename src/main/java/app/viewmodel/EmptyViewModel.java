/*
 * A ViewModel subclass that declares no fields or methods.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public class EmptyViewModel extends ViewModel {
}
