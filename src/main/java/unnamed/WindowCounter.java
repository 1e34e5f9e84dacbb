/*
 * Keeps two running long totals with acknowledged never above total. Through computeSunEvent the
 * same fields hold the two sun events around a moment, with streamId flagging whether the sun is
 * up. advance and getUnacknowledged synchronize on the instance, so the pair is updated and read
 * together.
 */
package unnamed;

public final class WindowCounter {
    /**
     * 0 from the no-argument constructor and 1 from the int one; only type 1 gets the detailed
     * toString.
     */
    public final int type;

    public static WindowCounter sInstance;

    // Also holds the day (0) / night (1) state set by computeSunEvent.
    public int streamId;
    public long total;
    public long acknowledged;

    public WindowCounter() {
        this.type = 0;
    }

    public WindowCounter(int i) {
        this.type = 1;
        this.streamId = i;
    }

    /**
     * Bit 1 of flags drops delta and bit 2 drops ack before the checks, so a negative value in a
     * dropped argument passes. With total 10 and acknowledged 4, advance(wc, 5, 3, 0) gives 15 and
     * 7; advance(wc, 0, 7, 0) makes acknowledged 11 and then throws, with both fields already
     * updated.
     */
    public static void advance(WindowCounter wc, long delta, long ack, int flags) {
        if ((flags & 1) != 0) {
            delta = 0;
        }

        if ((flags & 2) != 0) {
            ack = 0;
        }

        synchronized (wc) {
            if (!(delta >= 0)) {
                throw new IllegalStateException("Check failed.");
            }

            if (!(ack >= 0)) {
                throw new IllegalStateException("Check failed.");
            }

            wc.total += delta;
            wc.acknowledged += ack;

            if (!(wc.acknowledged <= wc.total)) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public long getUnacknowledged() {
        synchronized (this) {
            // Reads under the same lock as advance, so total and acknowledged come from one
            // consistent state.
            return this.total - this.acknowledged;
        }
    }

    /**
     * Computes sunrise (acknowledged) and sunset (total) around the given time.
     * streamId becomes 0 while the sun is up and 1 otherwise.
     */
    public void computeSunEvent(double lat, double lon, long utcInMillis) {
        final long Y2K_UNIX = 946728000000L;
        final float MILLIS_PER_DAY = 1000 * 60 * 60 * 24;

        // Days since the reference instant, as a float: a utcInMillis exactly two days after
        // Y2K_UNIX gives 2.0.
        final float y2kTimeFraction = (utcInMillis - Y2K_UNIX) / MILLIS_PER_DAY;

        // mean anomaly
        final float meanAnomaly = 0.01720197F * y2kTimeFraction + 6.24006F;
        final double m = meanAnomaly;

        // true anomaly
        double trueAnomaly = Math.sin(m) * 0.03341960161924362 + m;
        trueAnomaly = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + trueAnomaly;

        // ecliptic longitude
        final double alpha = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly
                + 1.796593063 + Math.PI;

        final double lonFraction = -lon / 360.0;
        // Rounds the day count, shifted by longitude and 0.0009, to a whole day, then adds the
        // same shift back.
        final double jStar = Math.round(y2kTimeFraction - 0.0009F - lonFraction) + 0.0009F + lonFraction;

        final double jTrans =
                Math.sin(2.0 * alpha) * -0.0069 + (Math.sin(m) * 0.0053 + jStar);

        final double dec = Math.asin(Math.sin(0.4092797040939331) * Math.sin(alpha));

        final double latRad = 0.01745329238474369 * lat;
        final double postTrig =
                (Math.sin(-0.10471975803375244) - Math.sin(dec) * Math.sin(latRad)) /
                (Math.cos(dec) * Math.cos(latRad));

        // postTrig outside -1..1 has no acos. At 1 or above the whole day counts as night
        // (streamId 1), at -1 or below as day (0), and both event times become -1.
        if (postTrig >= 1.0) {
            this.streamId = 1;
            this.total = -1;
            this.acknowledged = -1;
            return;
        } else if (postTrig <= -1.0) {
            this.streamId = 0;
            this.total = -1;
            this.acknowledged = -1;
            return;
        }

        // Half the span between the two events as a fraction of a day; added to and subtracted
        // from jTrans it gives the later and the earlier event.
        final float riseInTrans = (float) (Math.acos(postTrig) / (2 * Math.PI));
        final long riseInJDFrac = Math.round((jTrans + riseInTrans) * MILLIS_PER_DAY);
        final long setInJDFrac = Math.round((jTrans - riseInTrans) * MILLIS_PER_DAY);

        this.total = riseInJDFrac + Y2K_UNIX;
        this.acknowledged = setInJDFrac + Y2K_UNIX;

        // Day only when the moment lies strictly between the earlier event (acknowledged) and the
        // later one (total).
        if (this.acknowledged < utcInMillis && this.total > utcInMillis) {
            this.streamId = 0;
        } else {
            this.streamId = 1;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                return "WindowCounter(streamId=" + this.streamId + ", total=" +
                        this.total + ", acknowledged=" + this.acknowledged +
                        ", unacknowledged=" + this.getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }
}
