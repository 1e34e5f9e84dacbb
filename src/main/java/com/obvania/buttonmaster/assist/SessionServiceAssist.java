/*
 * Session service paired with the assistant service; each new session gets a fresh AssistSession
 * bound to this service, and the passed arguments are ignored.
 */
package com.obvania.buttonmaster.assist;

import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

import unnamed.AssistSession;

public class SessionServiceAssist extends VoiceInteractionSessionService {
   @Override
   public final VoiceInteractionSession onNewSession(Bundle args) {
      return new AssistSession(this);
   }
}
