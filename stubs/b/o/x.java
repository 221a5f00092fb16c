// Obfuscated name of androidx.lifecycle.ViewModel.
package b.o;

import androidx.lifecycle.ViewModel;

public abstract class x extends ViewModel {
}
