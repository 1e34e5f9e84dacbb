/*
 * Holds Gson's java.sql date support behind one availability check. The static block tries to load
 * java.sql.Date. If it loads, the block creates date-type variants for Date and Timestamp and
 * takes Gson's Date, Time and Timestamp adapter factories. If not, sqlTypesSupported is false and
 * the five other fields are null, so callers should test the flag first. The nested types adapt
 * Gson's own classes to these fields.
 */
package unnamed;

//import com.google.gson.internal.sql.SqlDateTypeAdapter;
//import com.google.gson.internal.sql.SqlTimeTypeAdapter;
//import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

import com.google.gson.internal.sql.SqlTypesSupport;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
    public static final boolean sqlTypesSupported;
    public static DateTypeVariant dateDateType;
    public static DateTypeVariant timestampDateType;
    public static al6 dateFactory;
    public static al6 timeFactory;
    public static al6 timestampFactory;

    static {
        boolean sqlTypesAvailable = false;
        try {
            // Only ClassNotFoundException is caught, and it leaves sqlTypesAvailable false.
            Class.forName("java.sql.Date");
            sqlTypesAvailable = true;
        }
        catch(ClassNotFoundException ignored) {
        }

        sqlTypesSupported = sqlTypesAvailable;
        if(sqlTypesAvailable) {
            SqlTypeAdapters.dateDateType = new DateTypeVariant(0, Date.class);
            SqlTypeAdapters.timestampDateType = new DateTypeVariant(1, Timestamp.class);
            SqlTypeAdapters.dateFactory = SqlDateTypeAdapter.b;
            SqlTypeAdapters.timeFactory = SqlTimeTypeAdapter.b;
            SqlTypeAdapters.timestampFactory = SqlTimestampTypeAdapter.b;
        }
        else {
            SqlTypeAdapters.dateDateType = null;
            SqlTypeAdapters.timestampDateType = null;
            SqlTypeAdapters.dateFactory = null;
            SqlTypeAdapters.timeFactory = null;
            SqlTypeAdapters.timestampFactory = null;
        }
    }

    /** Gson's TypeAdapterFactory under the short name of the copy. */
    public interface al6 extends com.google.gson.TypeAdapterFactory {
    }

    /** Gson's DefaultDateTypeAdapter.DateType for a java.sql date class: 0 Date, 1 Timestamp. */
    public static final class DateTypeVariant extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<java.util.Date> {
        private final int kind;

        public DateTypeVariant(int kind, Class dateClass) {
            super(dateClass);
            this.kind = kind;
        }

        @Override
        protected java.util.Date deserialize(java.util.Date date) {
            // Rebuilds the parsed java.util.Date as the sql subclass from its epoch milliseconds;
            // any kind other than 0 yields a Timestamp.
            return kind == 0 ? new Date(date.getTime()) : new Timestamp(date.getTime());
        }
    }

    /** Gson's java.sql adapter factories (the adapters are package-private in Gson), through its SqlTypesSupport. */
    public static final class SqlDateTypeAdapter {
        /**
         * al6 adds no methods, so the method reference implements TypeAdapterFactory.create and
         * passes each call to Gson's factory.
         */
        public static al6 b = SqlTypesSupport.DATE_FACTORY::create;
    }

    public static final class SqlTimeTypeAdapter {
        public static al6 b = SqlTypesSupport.TIME_FACTORY::create;
    }

    public static final class SqlTimestampTypeAdapter {
        public static al6 b = SqlTypesSupport.TIMESTAMP_FACTORY::create;
    }
}
