/*
 * Tracks a set of command-line options of which at most one may be chosen. setSelected records the
 * short name of the first option picked and rejects any different one afterwards. toString renders
 * the members for use in messages. The options live in a HashMap, so the order getOptions and
 * toString use is not fixed.
 */
package app.cli.options;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.cli.AlreadySelectedException;
import org.apache.commons.cli.Option;

public class OptionGroup implements Serializable {

    /**
     * Only the values of this map are read here, and getOptions returns the map's live values view
     * rather than a copy.
     */
    private Map optionMap = new HashMap();

    /**
     * Short name of the chosen option, or null while none has been chosen.
     */
    private String selected;

    private boolean required;

    public Collection getOptions() {
        return optionMap.values();
    }

    public String getSelected() {
        return selected;
    }

    public boolean isRequired() {
        return required;
    }

    public void setSelected(Option option) throws AlreadySelectedException {
        // Selecting the same option again is allowed: with "a" already chosen, another call for
        // "-a" keeps "a", while a call for "-b" throws.
        if (selected == null || selected.equals(option.getOpt())) {
            selected = option.getOpt();
        } else {
            throw new AlreadySelectedException("The option '" + option.getOpt()
                    + "' was specified but an option from this group has already been selected: '"
                    + selected + "'");
        }
    }

    @Override
    public String toString() {
        // Builds text shaped like "[-a desc, --name desc]", using the long name with a double dash
        // for an option that has no short name.
        StringBuffer buff = new StringBuffer();
        Iterator iter = getOptions().iterator();
        buff.append("[");
        while (iter.hasNext()) {
            Option option = (Option) iter.next();
            if (option.getOpt() != null) {
                buff.append("-").append(option.getOpt());
            } else {
                buff.append("--").append(option.getLongOpt());
            }
            buff.append(" ").append(option.getDescription());
            if (iter.hasNext()) {
                buff.append(", ");
            }
        }
        buff.append("]");
        return buff.toString();
    }
}
