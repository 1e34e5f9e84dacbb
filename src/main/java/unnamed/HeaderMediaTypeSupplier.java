package unnamed;

public final class HeaderMediaTypeSupplier implements CompletionAction {

    public final int kind;
    public final ResponseHead source;

    public HeaderMediaTypeSupplier(ResponseHead source, int ordinal) {
        this.kind = ordinal;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        ResponseHead src = this.source;
        // kind 0 parses all headers; any other kind yields only the Content-Type media type.
        switch (k) {
            case 0:
                HeaderDefaults defaults = HeaderDefaults.COMPANION;
                return HeaderParser.parse((HeaderSet) src.headers);
            default:
                String contentTypeHeader = ((HeaderSet) src.headers).get("Content-Type");
                MediaTypeValue mediaType = null;
                if (contentTypeHeader != null) {
                    MediaTypeCompanion mediaTypeCompanion = MediaTypeValue.COMPANION;
                    // A malformed Content-Type yields null instead of throwing, the same result as
                    // a missing header.
                    try {
                        mediaType = MediaTypeParser.parse(contentTypeHeader);
                    } catch (IllegalArgumentException e) {
                    }
                }
                return mediaType;
        }
    }

    /** Compile-only shape of a Retrofit/OkHttp response head: its header list. */
    public static final class ResponseHead {
        public Object headers;
    }

    /** Compile-only shape of OkHttp's headers companion object (no member of it is used). */
    public static final class HeaderDefaults {
        public static HeaderDefaults COMPANION;
    }

    /** Compile-only shape of the parse of a whole header list. */
    public static final class HeaderParser {
        public static Object parse(HeaderSet headers) {
            throw new UnsupportedOperationException();
        }
    }

    /** Compile-only shape of OkHttp's MediaType and its companion. */
    public static final class MediaTypeValue {
        public static MediaTypeCompanion COMPANION;
    }

    /** Compile-only shape of OkHttp's MediaType companion (no member of it is used). */
    public static final class MediaTypeCompanion {
    }

    /** Compile-only shape of OkHttp's MediaType parse (toMediaType); throws IllegalArgumentException if malformed. */
    public static final class MediaTypeParser {
        public static MediaTypeValue parse(String value) {
            throw new UnsupportedOperationException();
        }
    }
}
