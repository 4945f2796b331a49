// Stand-in for LitePal's base class of stored models (LitePal is not served by any registry); the
// app reads its models through com.app.util.DataRepository, so nothing here is needed beyond the type.
package org.litepal.crud;

public class LitePalSupport {
}
