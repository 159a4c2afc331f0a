/* Stand-in for SQLCipher's native library libsqlcipher.so (Android-only in its AAR): an empty
 * library that System.loadLibrary("sqlcipher") can load on the JVM host. The Java stand-ins in
 * stubs/java/net/zetetic/database/sqlcipher do the database work through android.database.sqlite. */
void sqlcipher_stand_in(void) {}
