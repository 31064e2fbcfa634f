/*
 * Declares the contract for parsing an argument array against a set of Options into a CommandLine.
 */
package app.cli.options;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public interface CliParser {

    CommandLine parse(Options options, String[] args, boolean stopAtNonOption) throws ParseException;
}
