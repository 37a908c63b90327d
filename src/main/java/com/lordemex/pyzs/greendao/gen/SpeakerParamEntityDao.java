/*
 * Maps SpeakerParamEntity objects to rows of the SPEAKER_PARAM_ENTITY table for greenDAO's
 * AbstractDao. Both bindValues overloads write the ten fields to statement parameters 1 to 10.
 * Both readEntity methods read them back from cursor columns offset to offset+9, in the order set
 * by the Properties ordinals. Nullable fields are bound only when present, while the four numeric
 * fields are always bound and are read with no NULL check. After an insert, updateKeyAfterInsert
 * stores the new row id in nonSenseId, which maps to _id.
 */
package com.lordemex.pyzs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.greendao.DaoSession;

import com.lordemex.pyzs.greendao.entity.SpeakerParamEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SpeakerParamEntityDao extends AbstractDao<SpeakerParamEntity, Long> {
   public static final String TABLENAME = "SPEAKER_PARAM_ENTITY";

   public SpeakerParamEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   @Override
   public void bindValues(SQLiteStatement stmt, SpeakerParamEntity entity) {
      SpeakerParamEntity speakerParamEntity = (SpeakerParamEntity)entity;
      // Clearing first keeps a reused statement from carrying a previous entity's value into any
      // nullable parameter that is skipped below.
      stmt.clearBindings();
      Long nonSenseId = speakerParamEntity.getNonSenseId();
      if (nonSenseId != null) {
         stmt.bindLong(1, nonSenseId);
      }

      String speakerId = speakerParamEntity.getSpeakerId();
      if (speakerId != null) {
         stmt.bindString(2, speakerId);
      }

      // The numeric fields are primitives and are bound unconditionally; index 3 holds ordinal 2,
      // following the ordinal-plus-one rule used for every parameter.
      stmt.bindLong(3, speakerParamEntity.getSpeakerEmotion());
      stmt.bindLong(4, speakerParamEntity.getSpeakerSpeed());
      stmt.bindLong(5, speakerParamEntity.getSpeakerPitch());
      // Bound as a double, matching the Double.TYPE property and the getDouble read.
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

   @Override
   public void bindValues(DatabaseStatement stmt, SpeakerParamEntity entity) {
      // Same mapping as the SQLiteStatement overload, done through greenDAO's statement wrapper;
      // any column change has to be made in both.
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

      stmt.bindLong(3, speakerParamEntity.getSpeakerEmotion());
      stmt.bindLong(4, speakerParamEntity.getSpeakerSpeed());
      stmt.bindLong(5, speakerParamEntity.getSpeakerPitch());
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

   @Override
   public SpeakerParamEntity readEntity(Cursor cursor, int offset) {
      // Constructs the entity by position, so the argument order must match the entity
      // constructor; for example, column offset+5 becomes speakerVolume and offset+9 becomes
      // emotionTitle.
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

   @Override
   public Long readKey(Cursor cursor, int offset) {
      // Inspects only the key column; a NULL key yields null.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
   }

   /**
    * Writes the new row id into the entity so it can later be updated or deleted by key.
    */
   @Override
   public Long updateKeyAfterInsert(SpeakerParamEntity entity, long rowId) {
      ((SpeakerParamEntity)entity).setNonSenseId(rowId);
      return rowId;
   }

   @Override
   public void readEntity(Cursor cursor, SpeakerParamEntity entity, int offset) {
      // Refreshes an existing instance using the same column layout as the constructor-based
      // readEntity.
      SpeakerParamEntity e = entity;
      e.setNonSenseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
      e.setSpeakerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      // The numeric columns are read with getInt and getDouble and no isNull check, relying on
      // bindValues always writing them.
      e.setSpeakerEmotion(cursor.getInt(offset + 2));
      e.setSpeakerSpeed(cursor.getInt(offset + 3));
      e.setSpeakerPitch(cursor.getInt(offset + 4));
      e.setSpeakerVolume(cursor.getDouble(offset + 5));
      e.setIsEmotion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
      e.setIsPitch(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
      e.setEmotionCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
      e.setEmotionTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
   }

   @Override
   public Long getKey(SpeakerParamEntity entity) {
      // A null entity and an entity without an id both give a null key.
      return entity == null ? null : ((SpeakerParamEntity) entity).getNonSenseId();
   }

   @Override
   public boolean hasKey(SpeakerParamEntity entity) {
      // Assumes a non-null entity, unlike getKey.
      return ((SpeakerParamEntity) entity).getNonSenseId() != null;
   }

   @Override
   public boolean isEntityUpdateable() {
      return true;
   }

   /**
    * Column metadata in ordinal order: ordinal, Java type, field name, primary-key flag and SQL
    * column name.
    */
   public static class Properties {
      /**
       * The only primary key, stored in _id.
       */
      public static final Property NonSenseId = new Property(0, Long.class, "nonSenseId", true, "_id");
      public static final Property SpeakerId = new Property(1, String.class, "speakerId", false, "SPEAKER_ID");
      /**
       * Integer.TYPE and Double.TYPE mark primitive int and double fields, which match the
       * unconditional binds and reads above.
       */
      public static final Property SpeakerEmotion = new Property(2, Integer.TYPE, "speakerEmotion", false, "SPEAKER_EMOTION");
      public static final Property SpeakerSpeed = new Property(3, Integer.TYPE, "speakerSpeed", false, "SPEAKER_SPEED");
      public static final Property SpeakerPitch = new Property(4, Integer.TYPE, "speakerPitch", false, "SPEAKER_PITCH");
      public static final Property SpeakerVolume = new Property(5, Double.TYPE, "speakerVolume", false, "SPEAKER_VOLUME");
      public static final Property IsEmotion = new Property(6, String.class, "isEmotion", false, "IS_EMOTION");
      public static final Property IsPitch = new Property(7, String.class, "isPitch", false, "IS_PITCH");
      public static final Property EmotionCode = new Property(8, String.class, "emotionCode", false, "EMOTION_CODE");
      public static final Property EmotionTitle = new Property(9, String.class, "emotionTitle", false, "EMOTION_TITLE");
   }
}
