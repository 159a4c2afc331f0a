// Stand-in for SQLCipher's hook type (see SQLiteDatabase): only named by the helper's constructor.
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {
}
