/*
 * Stand-in for ML Kit's on-device barcode decoder, which needs the device's native libraries and does not run
 * here: it decodes a still image with the served ZXing decoder (com.google.zxing:core) and hands the app real
 * ML Kit Barcode objects (URL, Wi-Fi, e-mail, phone, SMS, text), so that the app's own result handling runs.
 */
package com.obvania.qrscanner.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StillImageDecoder {
    /** ZXing's formats in the order of its BarcodeFormat enum, with ML Kit's code for each (0: none). */
    private static final int[] FORMAT_CODES = {4096, 8, 2, 4, 1, 16, 64, 32, 128, 0, 2048, 256, 0, 0, 512, 1024, 0};

    private StillImageDecoder() {
    }

    /** The codes found in the image: none, or the one that ZXing reads. */
    public static List<Barcode> decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            // ML Kit reports every code it finds in a frame. MultiFormatReader returns only the
            // first code it reads, so an image holding several codes still gives a list of at most
            // one here.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            barcodes.add(new Barcode(new Source(result)));
        } catch (NotFoundException e) {
            // no code in the image
        }
        return barcodes;
    }

    private static final class Source implements BarcodeSource {
        private final Result result;
        private final ParsedResult parsed;

        Source(Result result) {
            this.result = result;
            this.parsed = ResultParser.parseResult(result);
        }

        @Override
        public int getFormat() {
            int ordinal = result.getBarcodeFormat().ordinal();
            return ordinal < FORMAT_CODES.length ? FORMAT_CODES[ordinal] : 0;
        }

        @Override
        public int getValueType() {
            switch (parsed.getType()) {
                case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
                case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
                case ISBN: return Barcode.TYPE_ISBN;
                case TEL: return Barcode.TYPE_PHONE;
                case PRODUCT: return Barcode.TYPE_PRODUCT;
                case SMS: return Barcode.TYPE_SMS;
                case URI: return Barcode.TYPE_URL;
                case WIFI: return Barcode.TYPE_WIFI;
                case GEO: return Barcode.TYPE_GEO;
                case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
                default: return Barcode.TYPE_TEXT;
            }
        }

        @Override
        public Rect getBoundingBox() {
            Point[] points = getCornerPoints();
            if (points.length == 0) {
                return null;
            }
            Rect bounds = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
            for (Point point : points) {
                bounds.union(point.x, point.y);
            }
            return bounds;
        }

        @Override
        public Point[] getCornerPoints() {
            ResultPoint[] resultPoints = result.getResultPoints();
            if (resultPoints == null) {
                return new Point[0];
            }
            Point[] points = new Point[resultPoints.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new Point((int) resultPoints[i].getX(), (int) resultPoints[i].getY());
            }
            return points;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return parsed instanceof URIParsedResult
                    ? new Barcode.UrlBookmark(((URIParsedResult) parsed).getTitle(), ((URIParsedResult) parsed).getURI()) : null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            if (!(parsed instanceof WifiParsedResult)) {
                return null;
            }
            WifiParsedResult wifi = (WifiParsedResult) parsed;
            String encryption = String.valueOf(wifi.getNetworkEncryption()).toUpperCase();
            int type = encryption.startsWith("WPA") ? Barcode.WiFi.TYPE_WPA : encryption.equals("WEP") ? Barcode.WiFi.TYPE_WEP : Barcode.WiFi.TYPE_OPEN;
            return new Barcode.WiFi(wifi.getSsid(), wifi.getPassword(), type);
        }

        @Override
        public Barcode.Email getEmail() {
            if (!(parsed instanceof EmailAddressParsedResult)) {
                return null;
            }
            EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
            String[] to = email.getTos();
            return new Barcode.Email(Barcode.Email.TYPE_UNKNOWN, to == null || to.length == 0 ? null : to[0], email.getSubject(), email.getBody());
        }

        @Override
        public Barcode.Phone getPhone() {
            return parsed instanceof TelParsedResult ? new Barcode.Phone(((TelParsedResult) parsed).getNumber(), Barcode.Phone.TYPE_UNKNOWN) : null;
        }

        @Override
        public Barcode.Sms getSms() {
            if (!(parsed instanceof SMSParsedResult)) {
                return null;
            }
            SMSParsedResult sms = (SMSParsedResult) parsed;
            return new Barcode.Sms(sms.getBody(), sms.getNumbers().length > 0 ? sms.getNumbers()[0] : null);
        }

        /**
         * ML Kit fills in the calendar, contact and geo details for those value types. This stub
         * always gives null for them, even when getValueType reports TYPE_CALENDAR_EVENT,
         * TYPE_CONTACT_INFO or TYPE_GEO.
         */
        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return parsed.getDisplayResult();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            byte[] raw = result.getRawBytes();
            return raw == null ? null : Arrays.copyOf(raw, raw.length);
        }
    }
}
