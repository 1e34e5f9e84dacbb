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
}
