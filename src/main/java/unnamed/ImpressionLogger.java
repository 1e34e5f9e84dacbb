/*
 * Consumer and mapping function bound to one piece of campaign content. accept logs whether the
 * content was already impressed, naming the campaign id or the experiment id by payload type.
 * transform ignores its input and always returns the bound content.
 */
package unnamed;

public final class ImpressionLogger implements MapFunction, ValueConsumer {
   public final CampaignContent impressionData;

   public ImpressionLogger(CampaignContent impressionData) {
      this.impressionData = impressionData;
   }

   @Override
   public void accept(Object value) {
      Boolean impressed = (Boolean)value;
      CampaignContent content = this.impressionData;
      // The campaign check runs first. The experiment check runs only when it fails, and content
      // failing both logs nothing, e.g. "Already impressed campaign abc ? : true".
      if (ErrorHelper.matches(content.getPayloadType(), 1)) {
         StringBuilder message = new StringBuilder("Already impressed campaign ");
         message.append(content.getCampaignPayload().getCampaignId());
         message.append(" ? : ");
         message.append(impressed);
         DebugLogger.log(message.toString());
      } else if (ErrorHelper.matches(content.getPayloadType(), 2)) {
         StringBuilder message = new StringBuilder("Already impressed experiment ");
         message.append(content.getExperimentPayload().getCampaignId());
         message.append(" ? : ");
         message.append(impressed);
         DebugLogger.log(message.toString());
      }

   }

   @Override
   public Object transform(Object value) {
      // The input must be a Boolean, or the cast throws ClassCastException; otherwise it is
      // ignored.
      Boolean impressed = (Boolean)value;
      return this.impressionData;
   }

   // Compile-only shapes: Firebase in-app messaging's campaign content (its payload case and the campaign and
   // experiment payloads' ids) and its debug logger (Logging.logd); nothing constructs this logger.
   public interface CampaignContent {
      int getPayloadType();

      Payload getCampaignPayload();

      Payload getExperimentPayload();
   }

   public interface Payload {
      String getCampaignId();
   }

   public static final class DebugLogger {
      public static void log(String message) {
         throw new UnsupportedOperationException();
      }
   }
}
