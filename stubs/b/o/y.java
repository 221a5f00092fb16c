// Obfuscated name of androidx.lifecycle.ViewModelProvider: adds the short name the code calls.
package b.o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class y extends ViewModelProvider {

    public y(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
