/*
 * Clears the shared MelraDor.appSetTask when the task it is attached to fails, leaving any
 * previously stored ID untouched.
 */
package melrador.async;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.cynovik.MelraDor;

public final class AppSetIdFailureListener implements OnFailureListener {
    @SuppressWarnings("NonAtomicOperationOnVolatileField")
    @Override
    public final void onFailure(@NonNull Exception e) {
        MelraDor.appSetTask = null;
    }
}
