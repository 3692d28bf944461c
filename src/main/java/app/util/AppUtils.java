/*
 * Static helpers with no shared state, grouped by concern. Argument guards throw
 * IllegalArgumentException. Lift helpers sort, group by calendar day and count rides per lift.
 * Formatters build date and duration strings from Android resources. showSkiPassStats either shows
 * a Snackbar or launches SkiPassStatActivity with extras. Other helpers read a semicolon list from
 * a stream, turn a URL string into a jsoup connection, and walk jsoup node trees without
 * recursion.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import org.jsoup.helper.HttpConnection;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

import app.cache.key.SkiPassIdComparator;
import app.cache.key.SkiPassBalanceComparator;
import app.cache.key.SkiPassNameComparator;
import app.cache.key.SkiPassSaleDateComparator;
import app.cache.key.SkiPassSyncTimeComparator;
import app.model.VisitRecord;
import app.sort.SortMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import org.jsoup.parser.Parser;
import org.jsoup.parser.HtmlTreeBuilder;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.SkiPassStatActivity;
import ua.jalnedex.generalyuk.Altavio.activities.SkiPassStatActivity.StatsSource;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;

public class AppUtils
{
    /**
     * Returns 0 whenever total is 0 or 1, whatever num is. Otherwise it divides by total minus
     * ignorable, so callers must keep ignorable below total. Example: num 100, total 5, ignorable
     * 1 gives 100 / 4 = 25.
     */
    public static long safeDivide( long num, int total, int ignorable )
    {
        return total > 1 ? num / (total - ignorable) : 0;
    }

    /**
     * Orders lifts by getTime ascending; groupLiftsByDay sorts with this.
     */
    public static int compareByTime( Lift lift1, Lift lift2 )
    {
        return Long.valueOf( lift1.getTime() )
                   .compareTo( lift2.getTime() );
    }

    /**
     * Only null and zero-length strings are rejected, so a whitespace-only string passes.
     */
    public static void requireNotEmpty( String string )
    {
        if( string == null || string.length() == 0 )
            throw new IllegalArgumentException( "String must not be empty" );
    }

    public static boolean isNetworkConnected( Context context )
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        // getActiveNetworkInfo returns null when there is no active network, which the null check
        // turns into false.
        NetworkInfo info = cm.getActiveNetworkInfo();

        return info != null && info.isConnected();
    }

    public static String formatDate( long epochTimeInMillis )
    {
        Date date = new Date( epochTimeInMillis );
        // Uses the LONG date style of the default locale and the default time zone.
        DateFormat format = SimpleDateFormat.getDateInstance( DateFormat.LONG );

        return format.format( date );
    }

    public static String formatDuration( long durationInMillis, Context context )
    {
        // Each unit is taken whole and then subtracted, so the next unit sees only the remainder.
        // Example: 90061000 ms gives 1 day, then 1 hour, 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays( durationInMillis );
        durationInMillis -= TimeUnit.DAYS.toMillis( days );
        long hours = TimeUnit.MILLISECONDS.toHours( durationInMillis );
        durationInMillis -= TimeUnit.HOURS.toMillis( hours );
        long minutes = TimeUnit.MILLISECONDS.toMinutes( durationInMillis );
        durationInMillis -= TimeUnit.MINUTES.toMillis( minutes );
        long seconds = TimeUnit.MILLISECONDS.toSeconds( durationInMillis );

        // With days present, seconds are dropped, so the example above formats as 1, 1, 1. Below
        // one hour, only minutes and seconds are shown.
        if( days > 0 )
        {
            return context.getString( R.string.time_format_with_days, days, hours, minutes );
        }

        if( hours > 0 )
        {
            return context.getString( R.string.time_format_with_hours, hours, minutes );
        }

        return context.getString( R.string.time_format_without_hours, minutes, seconds );
    }

    public static void showSkiPassStats
            (
                    List<SkiPass> skiPasses,
                    SkiPassStatActivity.StatsSource source,
                    View view
            )
    {
        // hasUsage turns true if any pass was used, while every number is still collected for the
        // extra. An empty list never reaches get(0), because it leaves through the Snackbar
        // branch.
        boolean hasUsage = false;
        ArrayList<String> numberList = new ArrayList<>( skiPasses.size() );
        for( SkiPass pass : skiPasses )
        {
            numberList.add( pass.getNumber() );
            if( pass.wasUsed() )
                hasUsage = true;
        }

        if( !hasUsage )
        {
            // No statistics to show for unused ski passes
            Snackbar.make( view, R.string.skipass_unused_toast_text, Snackbar.LENGTH_LONG )
                    .show();
            return;
        }

        Context context = view.getContext();
        Intent intent = new Intent( context, SkiPassStatActivity.class );
        // The stats source goes as an ordinal, so reordering the StatsSource constants changes
        // what a stored value means.
        intent.putStringArrayListExtra( "SKIPASS_NUMBERS_LIST", numberList );

        SkiPass skiPass = skiPasses.get( 0 );
        // A FEW_SKIPASSES request holding a single pass is shown as a single-pass view, titled by
        // its custom name when non-empty, else its name.
        if( source.equals( StatsSource.SKIPASS ) ||
                (source.equals( StatsSource.FEW_SKIPASSES ) && skiPasses.size() == 1) )
        {
            intent.putExtra( "STATS_SOURCE", StatsSource.SKIPASS.ordinal() );
            intent.putExtra( "TITLE", skiPass.getCustomName()
                                             .isEmpty() ? skiPass.getName() : skiPass.getCustomName() );
            intent.putExtra( "SUBTITLE", skiPass.getNumber() );
        }
        else if( source.equals( StatsSource.CARRIER ) )
        {
            intent.putExtra( "STATS_SOURCE", source.ordinal() );
            intent.putExtra( "TITLE", skiPass.getCarrier() );
        }
        else
        {
            intent.putExtra( "STATS_SOURCE", source.ordinal() );
            intent.putExtra( "TITLE", context.getString( R.string.few_skipasses ) );
        }

        context.startActivity( intent );
    }

    public static Comparator<SkiPass> createLiftComparator( SortMode mode )
    {
        // Every comparator is built with a null argument. A mode with no case falls through to the
        // IllegalStateException, and a null mode throws NullPointerException at the switch.
        switch( mode )
        {
            case BY_ADD_TIME:
                return new SkiPassIdComparator(null);
            case BY_SALE_DATE:
                return new SkiPassSaleDateComparator(null);
            case BY_UPDATE_TIME:
                return new SkiPassSyncTimeComparator(null);
            case BY_NAME:
                return new SkiPassNameComparator(null);
            case BY_BALANCE:
                return new SkiPassBalanceComparator(null);
        }
        throw new IllegalStateException( "Cannot create comparator!" );
    }

    public static List<String> readSemicolonList( InputStream input ) throws IOException
    {
        // Lines are trimmed and joined with no separator, so line breaks act only as whitespace
        // and items may span lines. Example: "a;" then " b ;c" gives "a;b ;c", which yields [a, b,
        // c].
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = new InputStreamReader( input );

        try
        {
            BufferedReader bufferedReader = new BufferedReader( reader );
            try
            {
                for( String line; ( ( line = bufferedReader.readLine() ) ) != null; )
                    sb.append( line.trim() );
            }
            finally
            {
                // Closing the BufferedReader also closes the wrapped reader and the input stream,
                // and the second close in the outer finally has no further effect. Bytes are
                // decoded with the platform default charset.
                bufferedReader.close();
            }
        }
        finally
        {
            reader.close();
        }

        // String.split drops trailing empty pieces, so a final ';' adds no empty item. Empty input
        // still yields a list holding one empty string.
        String[] array = sb.toString()
                           .split( ";" );
        List<String> list = new ArrayList<String>( array.length );
        for( String string : array )
            list.add( string.trim() );

        return list;
    }

    public static Map<Long, List<Lift>> groupLiftsByDay( List<Lift> visits )
    {
        // Sort the list
        Collections.sort( visits, ( l1, l2 ) -> compareByTime( l1, l2 ) );
        // Group by day
        Map<Long, List<Lift>> groupedVisits = new HashMap<>();
        for( Lift lift : visits )
        {
            long time = lift.getTime();
            Date currentDay = new Date( time );

            Calendar instance = Calendar.getInstance();
            instance.setTime( currentDay );
            // Zeroing the time fields gives local midnight in the default time zone, so every lift
            // on the same local day maps to one key.
            instance.set( Calendar.HOUR_OF_DAY, 0 );               // Truncated time
            instance.set( Calendar.MINUTE, 0 );
            instance.set( Calendar.SECOND, 0 );
            instance.set( Calendar.MILLISECOND, 0 );
            long dayTime = instance.getTimeInMillis();
            if( groupedVisits.containsKey( dayTime ) )
            {
                groupedVisits.get( dayTime )
                             .add( lift );
            }
            else
            {
                List<Lift> lifts = new ArrayList<>();
                lifts.add( lift );
                groupedVisits.put( dayTime, lifts );
            }
        }

        return groupedVisits;
    }

    public static List<VisitRecord> countLiftRides( List<Lift> list )
    {
        // Keyed by lift number. The first sighting creates the record, flagged as a multilift if
        // its subtype is MULTILIFT, and later sightings increment its count. maxCount is updated
        // only on those later sightings.
        Map<String, VisitRecord> map = new HashMap<>();
        int maxCount = 0;
        for( Lift lift : list )
        {
            if( map.containsKey( lift.getLiftNumber() ) )
            {
                VisitRecord record = map.get( lift.getLiftNumber() );
                record.count++;
                maxCount = record.count > maxCount ? record.count : maxCount;
            }
            else
            {
                map.put
                        (
                                lift.getLiftNumber(),
                                new VisitRecord( lift.getLiftNumber(), lift.getLiftSubtype()
                                                                           .equals( LiftSubtype.MULTILIFT ) )
                        );
            }
        }

        List<VisitRecord> records = new ArrayList<>( map.values() );
        // Sorts by count descending, breaking ties by label ascending, so all records that share
        // the top count come first.
        Collections.sort( records, ( rec1, rec2 ) ->
        {
            if( rec2.count == rec1.count )
                return rec1.label.compareTo( rec2.label );

            return Integer.valueOf( rec2.count )
                          .compareTo( rec1.count );
        } );
        // Flags the leading records whose count equals maxCount, stopping at the first one that
        // differs.
        for( VisitRecord record : records )
        {
            if( record.count == maxCount )
                record.flagged = true;
            else
                break;
        }

        return records;
    }

    public static void requireNonNull( Object object )
    {
        if( object == null )
        {
            throw new IllegalArgumentException( "Object must not be null" );
        }
    }

    /**
     * Like requireNonNull, but throws with the caller's message.
     */
    public static void requireNonNullWithMessage( Object object, String message )
    {
        if( object == null )
        {
            throw new IllegalArgumentException( message );
        }
    }

    /**
     * These guards take a precomputed condition; every failure is an IllegalArgumentException.
     */
    public static void requireFalse( boolean condition )
    {
        if( condition )
        {
            throw new IllegalArgumentException( "Must be false" );
        }
    }

    public static void requireFalseWithMessage( boolean condition, String message )
    {
        if( condition )
        {
            throw new IllegalArgumentException( message );
        }
    }

    public static void requireTrue( boolean condition )
    {
        if( !condition )
        {
            throw new IllegalArgumentException( "Must be true" );
        }
    }

    public static void requireTrueWithMessage( boolean condition, String message )
    {
        if( !condition )
        {
            throw new IllegalArgumentException( message );
        }
    }

    public static void requireNotEmptyWithMessage( String string, String message )
    {
        if( string == null || string.length() == 0 )
        {
            throw new IllegalArgumentException( message );
        }
    }

    /**
     * Uses the same getTime key as compareByTime.
     */
    public static int compareByStartTime( Lift lift1, Lift lift2 )
    {
        return Long.valueOf( lift1.getTime() )
                   .compareTo( lift2.getTime() );
    }

    /**
     * Also compares getTime ascending.
     */
    public static int compareByEndTime( Lift lift1, Lift lift2 )
    {
        return Long.valueOf( lift1.getTime() )
                   .compareTo( lift2.getTime() );
    }

    public static String normalizeText( String string )
    {
        // A null input becomes an empty string rather than throwing.
        return toLowerSafe( string ).trim();
    }

    public static String toLowerSafe( String string )
    {
        // Locale.ENGLISH keeps lowercasing independent of the device locale, for example the
        // dotted and dotless i rules in Turkish.
        return string != null ? string.toLowerCase( Locale.ENGLISH ) : "";
    }

    public static int getSeason( long timeInMillis )
    {
        Date currentDay = new Date( timeInMillis );

        Calendar instance = Calendar.getInstance();
        instance.setTime( currentDay );
        int year = instance.get( Calendar.YEAR );
        int month = instance.get( Calendar.MONTH );

        // Calendar.MONTH is zero-based, and any month before July counts toward the season that
        // began the previous year. Example: March of year Y gives Y - 1, while August gives Y.
        return month < Calendar.JULY ? year - 1 : year;
    }

    public static Connection normalize( String content )
    {
        HttpConnection urlBuilder = new HttpConnection();
        requireNotEmptyWithMessage( content, "Must supply a valid URL" );

        try
        {
            Connection.Request request = urlBuilder.request();
            String encoded;
            try
            {
                // toURI fails on characters a URI forbids, such as spaces. toASCIIString
                // percent-encodes non-ASCII characters.
                encoded = new URL( content ).toURI()
                                    .toASCIIString();
            }
            catch( Exception e )
            {
                // Fall back to the URL as given
                encoded = content;
            }
            // When the fallback string is not a valid URL either, this throws
            // MalformedURLException, which is rethrown below as IllegalArgumentException.
            URL url = new URL( encoded );

            request.url( url );
            // Returns the HttpConnection whose request now carries the parsed URL.
            return urlBuilder;
        }
        catch( MalformedURLException e )
        {
            throw new IllegalArgumentException( "Malformed URL: " + content, e );
        }
    }

    public static Elements filterNodes( Evaluator filter, Element element )
    {
        // Walks the subtree depth-first in pre-order without recursion, including element itself.
        // Each match is tested against element as the evaluator root.
        Elements supported = new Elements();
        Node node = element;
        int depth = 0;

        while( node != null )
        {
            if( node instanceof Element )
            {
                Element el = (Element) node;
                if( filter.matches( element, el ) )
                    supported.add( (Element) node );
            }
            if( node.childNodeSize() > 0 )
            {
                node = node.childNode( 0 );
                depth++;
                continue;
            }
            // depth stops the climb at element, so siblings of element are never visited. Reaching
            // element again ends the walk.
            while( node.nextSibling() == null && depth > 0 )
            {
                node = node.parentNode();
                depth--;
            }
            if( node == element )
                break;
            node = node.nextSibling();
        }
        return supported;
    }

    public static void traverse( NodeVisitor visitor, Node root )
    {
        Node node = root;
        int depth = 0;

        // head runs on entering a node and tail on leaving it, with depth counted from root at 0.
        while( node != null )
        {
            visitor.head( node, depth );
            if( node.childNodeSize() > 0 )
            {
                node = node.childNode( 0 );
                depth++;
            }
            else
            {
                // A leaf gets its tail, and so does each ancestor whose subtree is finished,
                // before moving on to the next sibling. root's own tail runs just before the loop
                // exits.
                while( node.nextSibling() == null && depth > 0 )
                {
                    visitor.tail( node, depth );
                    node = node.parentNode();
                    depth--;
                }
                visitor.tail( node, depth );
                if( node == root )
                    break;
                node = node.nextSibling();
            }
        }
    }

    public static Parser getParser( Node node )
    {
        Document owner = node.ownerDocument();
        // Reuses the owning document's parser when it has one; a detached node gets a new HTML
        // parser.
        return owner != null && owner.parser() != null ? owner.parser() : new Parser( new HtmlTreeBuilder() );
    }

    public static Document.OutputSettings getOutputSettings( Node node )
    {
        Document owner = node.ownerDocument();
        // A detached node gets the default output settings of a new empty Document.
        return ( owner != null ? owner : new Document( "" ) ).outputSettings();
    }
}
