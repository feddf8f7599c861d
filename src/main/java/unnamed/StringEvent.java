/*
 * Event type whose payload is a String, with an empty body over BaseEvent.
 */
package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {

}
