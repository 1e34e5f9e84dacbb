package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The base screen of the app: AppCompat activity. */
public abstract class ActivityHost extends AppCompatActivity {
}
