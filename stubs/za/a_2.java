// Hands on to Retrofit's scalars converter.
package za;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class a_2 {
    public static Converter.Factory c() {
        return ScalarsConverterFactory.create();
    }
}
