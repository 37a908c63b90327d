package com.lordemex.pyzs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.greendao.DaoSession;

import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

import h.a.a.a_2;
import h.a.a.f_2;
import h.a.a.g.d_2;

/**
 * Maps SpeakerParamEntity to SPEAKER_PARAM_ENTITY; column k binds at index k+1.
 */
public class SpeakerParamEntityDao extends a_2 {
   public static final String TABLENAME = "SPEAKER_PARAM_ENTITY";

   public SpeakerParamEntityDao(h.a.a.i.a_2 config, DaoSession daoSession) {
      super(config, daoSession);
   }

   /**
    * clearBindings first so a null string field does not keep the previous row's value.
    */
   @Override
   public void a(SQLiteStatement stmt, Object entity) {
      SpeakerParamEntity speakerParamEntity = (SpeakerParamEntity)entity;
      stmt.clearBindings();
      Long nonSenseId = speakerParamEntity.getNonSenseId();
      if (nonSenseId != null) {
         stmt.bindLong(1, nonSenseId);
      }

      String speakerId = speakerParamEntity.getSpeakerId();
      if (speakerId != null) {
         stmt.bindString(2, speakerId);
      }

      // Primitive fields are always bound, so these columns never receive NULL from an insert.
      stmt.bindLong(3, speakerParamEntity.getSpeakerEmotion());
      stmt.bindLong(4, speakerParamEntity.getSpeakerSpeed());
      stmt.bindLong(5, speakerParamEntity.getSpeakerPitch());
      // Volume binds as a double; the other three numeric fields bind as longs.
      stmt.bindDouble(6, speakerParamEntity.getSpeakerVolume());
      String isEmotion = speakerParamEntity.getIsEmotion();
      if (isEmotion != null) {
         stmt.bindString(7, isEmotion);
      }

      String isPitch = speakerParamEntity.getIsPitch();
      if (isPitch != null) {
         stmt.bindString(8, isPitch);
      }

      String emotionCode = speakerParamEntity.getEmotionCode();
      if (emotionCode != null) {
         stmt.bindString(9, emotionCode);
      }

      String emotionTitle = speakerParamEntity.getEmotionTitle();
      if (emotionTitle != null) {
         stmt.bindString(10, emotionTitle);
      }
   }

   /**
    * Same binding through the wrapper's inner statement; keep it in step with the raw form.
    */
   @Override
   public void b(d_2 stmt, Object entity) {
      SpeakerParamEntity speakerParamEntity = (SpeakerParamEntity)entity;
      stmt.a.clearBindings();
      Long nonSenseId = speakerParamEntity.getNonSenseId();
      if (nonSenseId != null) {
         stmt.a.bindLong(1, nonSenseId);
      }

      String speakerId = speakerParamEntity.getSpeakerId();
      if (speakerId != null) {
         stmt.a.bindString(2, speakerId);
      }

      stmt.a.bindLong(3, speakerParamEntity.getSpeakerEmotion());
      stmt.a.bindLong(4, speakerParamEntity.getSpeakerSpeed());
      stmt.a.bindLong(5, speakerParamEntity.getSpeakerPitch());
      stmt.a.bindDouble(6, speakerParamEntity.getSpeakerVolume());
      String isEmotion = speakerParamEntity.getIsEmotion();
      if (isEmotion != null) {
         stmt.a.bindString(7, isEmotion);
      }

      String isPitch = speakerParamEntity.getIsPitch();
      if (isPitch != null) {
         stmt.a.bindString(8, isPitch);
      }

      String emotionCode = speakerParamEntity.getEmotionCode();
      if (emotionCode != null) {
         stmt.a.bindString(9, emotionCode);
      }

      String emotionTitle = speakerParamEntity.getEmotionTitle();
      if (emotionTitle != null) {
         stmt.a.bindString(10, emotionTitle);
      }
   }

   /**
    * Rebuilds an entity from the row; string columns map NULL to null.
    */
   @Override
   public Object h(Cursor cursor, int offset) {
      return new SpeakerParamEntity(
         cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
         cursor.getInt(offset + 2),
         cursor.getInt(offset + 3),
         cursor.getInt(offset + 4),
         cursor.getDouble(offset + 5),
         cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
         cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
         cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
         cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
      );
   }

   /**
    * Reads only the key column; returns null when the row has no id.
    */
   @Override
   public Object i(Cursor cursor, int offset) {
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
   }

   /**
    * Writes the rowid assigned on insert back into the entity.
    */
   @Override
   public Object j(Object entity, long rowId) {
      ((SpeakerParamEntity)entity).setNonSenseId(rowId);
      return rowId;
   }

   /**
    * Ordinals must match the bind and cursor order; primitive columns use Integer.TYPE and
    * Double.TYPE.
    */
   public static class Properties {
      public static final f_2 NonSenseId = new f_2(0, Long.class, "nonSenseId", true, "_id");
      public static final f_2 SpeakerId = new f_2(1, String.class, "speakerId", false, "SPEAKER_ID");
      public static final f_2 SpeakerEmotion = new f_2(2, Integer.TYPE, "speakerEmotion", false, "SPEAKER_EMOTION");
      public static final f_2 SpeakerSpeed = new f_2(3, Integer.TYPE, "speakerSpeed", false, "SPEAKER_SPEED");
      public static final f_2 SpeakerPitch = new f_2(4, Integer.TYPE, "speakerPitch", false, "SPEAKER_PITCH");
      public static final f_2 SpeakerVolume = new f_2(5, Double.TYPE, "speakerVolume", false, "SPEAKER_VOLUME");
      public static final f_2 IsEmotion = new f_2(6, String.class, "isEmotion", false, "IS_EMOTION");
      public static final f_2 IsPitch = new f_2(7, String.class, "isPitch", false, "IS_PITCH");
      public static final f_2 EmotionCode = new f_2(8, String.class, "emotionCode", false, "EMOTION_CODE");
      public static final f_2 EmotionTitle = new f_2(9, String.class, "emotionTitle", false, "EMOTION_TITLE");
   }
}
