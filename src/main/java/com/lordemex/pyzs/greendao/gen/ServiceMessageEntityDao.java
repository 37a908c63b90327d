/*
 * Maps ServiceMessageEntity objects to rows of the SERVICE_MESSAGE_ENTITY table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, loads and updates. The bindValues
 * overloads fill statement parameters 1 to 6 in the order of the Properties ordinals 0 to 5.
 * readEntity reads cursor columns in that same order, starting at a given offset. The key is
 * nonSenseId, stored in _id, and updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.lordemex.pyzs.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.greendao.DaoSession;

import com.lordemex.pyzs.greendao.entity.ServiceMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class ServiceMessageEntityDao extends AbstractDao<ServiceMessageEntity, Long> {
   public static final String TABLENAME = "SERVICE_MESSAGE_ENTITY";

   public ServiceMessageEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
      super(config, daoSession);
   }

   @Override
   public void bindValues(SQLiteStatement stmt, ServiceMessageEntity entity) {
      ServiceMessageEntity serviceMessageEntity = (ServiceMessageEntity)entity;
      // The statement may be reused, and a null field below is simply not bound, so clearing first
      // leaves its parameter NULL instead of holding the previous entity's value.
      stmt.clearBindings();
      // Parameter indexes are one-based, so each is its Property ordinal plus one; for example,
      // IsMyMessage has ordinal 5 and binds to index 6.
      Long nonSenseId = serviceMessageEntity.getNonSenseId();
      if (nonSenseId != null) {
         stmt.bindLong(1, nonSenseId);
      }

      String msgType = serviceMessageEntity.getMsgType();
      if (msgType != null) {
         stmt.bindString(2, msgType);
      }

      String msgText = serviceMessageEntity.getMsgText();
      if (msgText != null) {
         stmt.bindString(3, msgText);
      }

      String msgImage = serviceMessageEntity.getMsgImage();
      if (msgImage != null) {
         stmt.bindString(4, msgImage);
      }

      String msgProblemList = serviceMessageEntity.getMsgProblemList();
      if (msgProblemList != null) {
         stmt.bindString(5, msgProblemList);
      }

      Boolean isMyMessage = serviceMessageEntity.getIsMyMessage();
      if (isMyMessage != null) {
         // true is stored as 1 and false as 0, and a null Boolean leaves the column NULL.
         stmt.bindLong(6, isMyMessage ? 1L : 0L);
      }
   }

   @Override
   public void bindValues(DatabaseStatement stmt, ServiceMessageEntity entity) {
      // Same binding as the SQLiteStatement overload, done through greenDAO's statement wrapper;
      // the two must keep the same index order.
      ServiceMessageEntity serviceMessageEntity = (ServiceMessageEntity)entity;
      stmt.clearBindings();
      Long nonSenseId = serviceMessageEntity.getNonSenseId();
      if (nonSenseId != null) {
         stmt.bindLong(1, nonSenseId);
      }

      String msgType = serviceMessageEntity.getMsgType();
      if (msgType != null) {
         stmt.bindString(2, msgType);
      }

      String msgText = serviceMessageEntity.getMsgText();
      if (msgText != null) {
         stmt.bindString(3, msgText);
      }

      String msgImage = serviceMessageEntity.getMsgImage();
      if (msgImage != null) {
         stmt.bindString(4, msgImage);
      }

      String msgProblemList = serviceMessageEntity.getMsgProblemList();
      if (msgProblemList != null) {
         stmt.bindString(5, msgProblemList);
      }

      Boolean isMyMessage = serviceMessageEntity.getIsMyMessage();
      if (isMyMessage != null) {
         stmt.bindLong(6, isMyMessage ? 1L : 0L);
      }
   }

   @Override
   public ServiceMessageEntity readEntity(Cursor cursor, int offset) {
      // Builds a new entity from columns offset through offset+5. The flag column is read as a
      // short, so any non-zero value gives true and NULL gives a null Boolean.
      return new ServiceMessageEntity(
         cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
         cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
         cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
         cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
         cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
         cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0
      );
   }

   @Override
   public Long readKey(Cursor cursor, int offset) {
      // Reads only the key column at the offset and returns null when it is NULL.
      return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
   }

   /**
    * Stores the inserted row's id in the entity so later updates and deletes can find it by key,
    * and returns that id.
    */
   @Override
   public Long updateKeyAfterInsert(ServiceMessageEntity entity, long rowId) {
      ((ServiceMessageEntity)entity).setNonSenseId(rowId);
      return rowId;
   }

   @Override
   public void readEntity(Cursor cursor, ServiceMessageEntity entity, int offset) {
      // Uses the same column mapping as the constructor-based readEntity, but overwrites the
      // fields of an existing instance.
      ServiceMessageEntity e = entity;
      e.setNonSenseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
      e.setMsgType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
      e.setMsgText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
      e.setMsgImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
      e.setMsgProblemList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
      e.setIsMyMessage(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
   }

   @Override
   public Long getKey(ServiceMessageEntity entity) {
      return entity == null ? null : ((ServiceMessageEntity) entity).getNonSenseId();
   }

   @Override
   public boolean hasKey(ServiceMessageEntity entity) {
      // Unlike getKey, this does not check for a null entity, so callers must pass a non-null one.
      return ((ServiceMessageEntity) entity).getNonSenseId() != null;
   }

   @Override
   public boolean isEntityUpdateable() {
      return true;
   }

   /**
    * Each Property gives the ordinal, Java type, field name, primary-key flag and SQL column name;
    * the ordinals must match the indexes used in bindValues and readEntity.
    */
   public static class Properties {
      /**
       * The only primary key, stored in the _id column rather than a column named after the field.
       */
      public static final Property NonSenseId = new Property(0, Long.class, "nonSenseId", true, "_id");
      public static final Property MsgType = new Property(1, String.class, "msgType", false, "MSG_TYPE");
      public static final Property MsgText = new Property(2, String.class, "msgText", false, "MSG_TEXT");
      public static final Property MsgImage = new Property(3, String.class, "msgImage", false, "MSG_IMAGE");
      public static final Property MsgProblemList = new Property(4, String.class, "msgProblemList", false, "MSG_PROBLEM_LIST");
      public static final Property IsMyMessage = new Property(5, Boolean.class, "isMyMessage", false, "IS_MY_MESSAGE");
   }
}
