package android.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for data binding's BaseObservable (its runtime AAR is not served here; the served
 * baseLibrary has only the Observable interface). Registered callbacks hear property changes.
 */
public class BaseObservable implements Observable {
    private final transient List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback c : new ArrayList<>(callbacks)) c.onPropertyChanged(this, fieldId);
    }
}
