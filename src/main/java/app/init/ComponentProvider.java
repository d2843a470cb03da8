/*
 * Firebase Provider that builds a new object on each get call, chosen by which constructor was
 * used. The FirebaseApp constructor yields a DataCollectionConfigStorage for that app, and the
 * package-name constructor yields a PetPassSubscribeClickListener.
 */
package app.init;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

import com.alvolor.app.petpass.PetPassSubscribeClickListener;

public final class ComponentProvider  implements Provider {
    public final int type;
    public final Context context;
    /**
     * Holds the FirebaseApp when type is 0 or the package-name String when type is 1. get casts it
     * according to type, so each constructor must set the two together.
     */
    public final Object argument;

    public ComponentProvider(FirebaseApp app, Context context) {
        this.type = 0;
        this.argument = app;
        this.context = context;
    }

    public ComponentProvider(Context context, String packageName) {
        this.type = 1;
        this.context = context;
        this.argument = packageName;
    }


    @Override
    public Object get() {
        switch (type) {
            case 0:
                FirebaseApp app = (FirebaseApp) this.argument;
                // Built from the app's persistence key and the Publisher looked up through app.d.
                return new DataCollectionConfigStorage(this.context,
                        app.getPersistenceKey(),
                        (Publisher) app.d.get(Publisher.class));
            default:
                return new PetPassSubscribeClickListener(context, (String) this.argument);
        }
    }
}
