// Obfuscated name of androidx.lifecycle.MutableLiveData: adds the short names the code calls.
package b.o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class p<T> extends MutableLiveData<T> {

    public void k(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
